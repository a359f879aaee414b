/*
 * Holds one SQL string plus typed bind arguments indexed from 1, and replays them into another
 * SqlProgram. Each bind method records a type code in h and the value in the matching parallel
 * array, and a() walks indexes 1 through j forwarding each bound value. Instances are drawn from a
 * shared pool keyed by capacity through c() and handed back through release(), which trims the
 * pool. The expected order is obtain, bind, replay, then release.
 */
package androidx.room;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SqlProgram;
import sqlite.SqlQuery;

public final class d0_2 implements SqlQuery, SqlProgram {
    /**
     * Shared by every thread and guarded by locking on itself; keyed by capacity, so only one
     * instance per capacity is kept.
     */
    public static final TreeMap<Integer, d0_2> k = new TreeMap<>();
    public final int[] h;
    public final long[] d;
    public final double[] e;
    public final String[] f;
    public final byte[][] g;
    /**
     * Fixed capacity that serves as the pool key; j, the count in use, can be smaller.
     */
    public final int i;
    public int j;
    public volatile String c;

    public d0_2(int i) {
        this.i = i;
        // Index 0 is never used, so a capacity of 3 gives arrays of length 4 covering indexes 1 to
        // 3.
        int size = i + 1;
        this.h = new int[size];
        this.d = new long[size];
        this.e = new double[size];
        this.f = new String[size];
        this.g = new byte[size][];
    }

    // Reuses a pooled instance with at least the requested capacity, or creates a new one.
    public static d0_2 c(String sql, int argCount) {
        TreeMap<Integer, d0_2> pool = k;
        synchronized (pool) {
            // Takes the smallest pooled capacity that fits; with capacities 4 and 8 pooled, a
            // request for 5 gets the 8 instance with j set to 5.
            Map.Entry<Integer, d0_2> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                // Removed while the lock is held, so two callers never receive the same instance.
                pool.remove(entry.getKey());
                d0_2 query = entry.getValue();
                query.c = sql;
                query.j = argCount;
                return query;
            }
        }
        // A fresh instance is not in the pool until release is called on it.
        d0_2 query = new d0_2(argCount);
        query.c = sql;
        query.j = argCount;
        return query;
    }

    @Override
    public void I(int index, long value) {
        this.h[index] = 2;
        this.d[index] = value;
    }

    @Override
    public void N(int index, byte[] value) {
        this.h[index] = 5;
        this.g[index] = value;
    }

    @Override
    public void a(SqlProgram program) {
        // Only the first j indexes are replayed, even when the capacity i is larger.
        for (int index = 1; index <= this.j; index++) {
            int type = this.h[index];
            if (type == 1) {
                program.k0(index);
            } else if (type == 2) {
                program.I(index, this.d[index]);
            } else if (type == 3) {
                program.w(index, this.e[index]);
            } else if (type == 4) {
                program.l(index, this.f[index]);
            } else if (type == 5) {
                program.N(index, this.g[index]);
            }
        }
    }

    @Override
    public String b() {
        return this.c;
    }

    @Override
    public void close() {
    }

    @Override
    public void k0(int index) {
        this.h[index] = 1;
    }

    @Override
    public void l(int index, String value) {
        this.h[index] = 4;
        this.f[index] = value;
    }

    public void release() {
        TreeMap<Integer, d0_2> pool = k;
        synchronized (pool) {
            // An instance already pooled under the same capacity is replaced by this one.
            pool.put(Integer.valueOf(this.i), this);
            // Past 15 entries the pool shrinks to 10; with 16 entries size starts at 6 and six
            // entries are dropped.
            if (pool.size() > 15) {
                int size = pool.size() - 10;
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (true) {
                    int remaining = size - 1;
                    if (size <= 0) {
                        return;
                    }
                    // The descending key order drops the largest capacities first.
                    it.next();
                    it.remove();
                    size = remaining;
                }
            }
        }
    }

    @Override
    public void w(int index, double value) {
        this.h[index] = 3;
        this.e[index] = value;
    }
}
