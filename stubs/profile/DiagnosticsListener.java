// Stand-in for profileinstaller's DiagnosticsCallback, with the install result and the compressed-profile diagnostic.
package profile;

import java.io.Serializable;

public interface DiagnosticsListener {
    void onInstallResult(int resultCode, Serializable data);

    void onDiagnosticCompressed();
}
