/*
 * Describes one key's files in a DiskLruCache: for each of the cache's valueCount values it keeps
 * a length, a clean file and a dirty temporary file. snapshot, which needs the cache lock held,
 * opens every clean file and returns the sources with a copy of the lengths; if one is missing it
 * closes what it opened and returns null.
 */
package com.squareup.okhttp.internal;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Source;

public final class CacheEntry {
    // Lengths of this entry's files.
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean readable;

    public DiskLruCache.Editor currentEditor;

    public long sequenceNumber;

    public final DiskLruCache cache;
    public final String key;

    public CacheEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;

        lengths = new long[cache.valueCount];
        cleanFiles = new File[cache.valueCount];
        dirtyFiles = new File[cache.valueCount];

        // The names are repetitive so re-use the same builder.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // Length of the key prefix; for key abc the prefix is abc. so truncateTo is 4, giving
        // abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public DiskLruCache.Snapshot snapshot() {
        // The entry has no locking of its own, so callers must already hold the cache monitor.
        if (!Thread.holdsLock(cache)) {
            throw new AssertionError();
        }

        Source[] sources = new Source[cache.valueCount];
        long[] lengths = this.lengths.clone(); // Defensive copy.
        try {
            for (int i = 0; i < cache.valueCount; i++) {
                sources[i] = cache.fileSystem.source(cleanFiles[i]);
            }
            return cache.new Snapshot(key, sequenceNumber, sources, lengths);
        } catch (FileNotFoundException e) {
            // Close the sources opened so far.
            for (int i = 0; i < cache.valueCount; i++) {
                if (sources[i] != null) {
                    Util.closeQuietly(sources[i]);
                } else {
                    // Files are opened in index order, so the first null slot marks where opening
                    // stopped and nothing past it is open.
                    break;
                }
            }
            return null;
        }
    }
}
