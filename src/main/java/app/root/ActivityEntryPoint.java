package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

/**
 * What the activity component offers the activity that holds it: filling MainActivity's @Inject
 * fields.
 */
public interface ActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
