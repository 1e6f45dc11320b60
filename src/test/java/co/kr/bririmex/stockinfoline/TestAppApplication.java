package co.kr.bririmex.stockinfoline;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;

/**
 * Robolectric's application for every test and the start: a phone creates the manifest's content
 * providers (Firebase, Picasso, twice's vendor check, wings' default channel) before
 * Application.onCreate, in their init order, with the application as their context; Robolectric
 * creates them only when first queried, so this does it first.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
            for (ProviderInfo provider : providers) {
                Class.forName(provider.name).asSubclass(ContentProvider.class).newInstance().attachInfo(this, provider);
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
