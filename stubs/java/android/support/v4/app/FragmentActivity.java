// Stands in for the support-library class SmartRefreshLayout 2.0.5 was built against; hands on to AndroidX.
package android.support.v4.app;

public abstract class FragmentActivity extends androidx.fragment.app.FragmentActivity {
    @Override
    public abstract FragmentManager getSupportFragmentManager();
}
