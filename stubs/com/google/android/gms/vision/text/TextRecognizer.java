// Stand-in for Play services' vision TextRecognizer (play-services-vision, not on Maven Central).
// The real recognizer runs Play services' on-device text model; with no Play services here it is
// not operational and finds no text, as on a phone whose vision module isn't downloaded.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Frame;

public class TextRecognizer {
    public boolean isOperational() {
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    /** Frees the detector; this stand-in holds nothing to free. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
