package i;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.root.ActivityEntryPoint;
import app.root.InjectableComponentActivity;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

/**
 * The listener that an injectable activity adds in its constructor: once the activity has its
 * context (kind 1), its @Inject fields are filled from its component, once.
 */
public final class ContextListener implements OnContextAvailableListener {
    private final Object owner;
    private final int kind;

    public ContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (this.kind == 1) {
            InjectableComponentActivity activity = (InjectableComponentActivity) this.owner;
            if (!activity.componentInjected) {
                activity.componentInjected = true;
                ((ActivityEntryPoint) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
            }
        }
    }
}
