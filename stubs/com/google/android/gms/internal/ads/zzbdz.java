// Stand-in for Google Mobile Ads' internal flag list: only the search-ad page path (zzd) that AppAsyncTask mode 0
// reads, at its default value.
package com.google.android.gms.internal.ads;

public class zzbdz {
    public static final Flag zzd = new Flag("search/ads");

    public static class Flag {
        final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
