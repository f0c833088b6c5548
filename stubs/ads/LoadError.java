// Stand-in for Google Mobile Ads' LoadAdError: a failed ad load (the app reads nothing from it).
package ads;

public class LoadError {
}
