// Stands in for the support-library class SmartRefreshLayout 2.0.5 was built against; hands on to AndroidX.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
