// Stands in for the support-library class SmartRefreshLayout 2.0.5 was built against; hands on to AndroidX.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
