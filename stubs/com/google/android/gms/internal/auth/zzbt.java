// Stand-in for play-services-auth's proxy API implementation (zzbt), which the proxy API's set-up constructs.
package com.google.android.gms.internal.auth;

public final class zzbt {
}
