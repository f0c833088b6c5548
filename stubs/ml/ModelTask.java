// Stand-in for Facebook's ModelManager.TaskHandler: one model to fetch, from the settings JSON.
package ml;

public class ModelTask {
    public final String useCase;
    public final String assetUri;
    public final String rulesUri;
    public final int versionId;
    public final float[] thresholds;

    public ModelTask(String useCase, String assetUri, String rulesUri, int versionId, float[] thresholds) {
        this.useCase = useCase;
        this.assetUri = assetUri;
        this.rulesUri = rulesUri;
        this.versionId = versionId;
        this.thresholds = thresholds;
    }
}
