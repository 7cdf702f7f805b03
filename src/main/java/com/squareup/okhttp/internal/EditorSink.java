/*
 * Wraps a sink for a DiskLruCache editor; onException sets that editor's done flag while
 * synchronized on editor.this$0.
 */
package com.squareup.okhttp.internal;

import okio.Sink;

import unnamed.FaultHidingSink;

public final class EditorSink extends FaultHidingSink {
    public final DiskLruCache.Editor editor;

    public EditorSink(DiskLruCache.Editor editor, Sink sink) {
        super(sink);
        this.editor = editor;
    }

    @Override
    public final void onException() {
        synchronized (editor.this$0) {
            editor.done = true;
        }
    }
}
