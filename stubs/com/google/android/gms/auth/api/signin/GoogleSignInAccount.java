// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in account as the sign-in result intent carries it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the email, display name and photo URI through a Parcel; the real account also has
 * getId, getIdToken and getGrantedScopes.
 */
public class GoogleSignInAccount implements Parcelable {
    public final String email;
    public final String displayName;
    public final Uri photoUrl;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(email);
        out.writeString(displayName);
        out.writeParcelable(photoUrl, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
