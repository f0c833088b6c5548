package phone;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when MobileAds has started. The screens load their ads themselves, so nothing waits on it.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
