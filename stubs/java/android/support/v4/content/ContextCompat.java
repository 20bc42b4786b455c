// Stands in for the support-library class SmartRefreshLayout 2.0.5 was built against; hands on to AndroidX.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
