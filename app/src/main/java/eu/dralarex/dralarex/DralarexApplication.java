package eu.dralarex.dralarex;

import android.app.Application;

import eu.dralarex.dralarex.api.authenticators.RefreshTokenAuthenticator;
import eu.dralarex.dralarex.dependencies.ApplicationModule;
import eu.dralarex.dralarex.ui.BaseComponent;
import eu.dralarex.dralarex.ui.DaggerBaseComponent;
import eu.dralarex.dralarex.utils.PermissionsUtils;

/**
 * Builds the Dagger component once, at start, and starts the location updates when the location
 * permission is already granted.
 */
public class DralarexApplication extends Application {

    private BaseComponent baseComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        baseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(this, this))
                .build();
        startLocation();
    }

    public BaseComponent getBaseComponent() {
        return baseComponent;
    }

    public RefreshTokenAuthenticator getRefreshTokenAuthenticator() {
        return baseComponent.getRefreshTokenAuthenticator();
    }

    /**
     * Starts the location listener's updates; does nothing without the location permission.
     */
    public void startLocation() {
        if (PermissionsUtils.INSTANCE.checkPermissionLocation(this))
            baseComponent.getDralarexLocationListener().startLocationUpdates();
    }
}
