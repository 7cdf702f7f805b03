/*
 * Walks snapshots of the entries a DiskLruCache held when the iterator was built, using a copied
 * list so later changes to the map do not disturb the walk. hasNext looks ahead under the cache
 * lock, skipping entries whose snapshot is null and stopping once the cache is closed. next hands
 * out that buffered snapshot and remembers it, so remove can delete its key from the cache.
 */
package com.squareup.okhttp.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SnapshotIterator implements Iterator {
    public final DiskLruCache cache;
    public final Iterator entries;
    public DiskLruCache.Snapshot nextSnapshot;
    public DiskLruCache.Snapshot lastSnapshot;

    public SnapshotIterator(DiskLruCache cache) {
        this.cache = cache;
        entries = new ArrayList<>(cache.lruEntries.values()).iterator();
    }

    @Override
    public final boolean hasNext() {
        if (nextSnapshot != null) {
            return true;
        }

        synchronized (cache) {
            // If the cache is closed, truncate the iterator.
            if (cache.closed) {
                return false;
            }
            while (entries.hasNext()) {
                CacheEntry entry = (CacheEntry) entries.next();
                DiskLruCache.Snapshot snapshot = entry.snapshot();
                if (snapshot != null) {
                    nextSnapshot = snapshot;
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastSnapshot = nextSnapshot;
        nextSnapshot = null;
        return lastSnapshot;
    }

    @Override
    public final void remove() {
        DiskLruCache.Snapshot snapshot = lastSnapshot;
        if (snapshot == null) {
            throw new IllegalStateException("remove() before next()");
        }
        try {
            cache.remove(snapshot.key);
        } catch (IOException e) {
        } finally {
            // Cleared even when removal throws, so a second remove without a new next fails with
            // IllegalStateException.
            lastSnapshot = null;
        }
    }
}
