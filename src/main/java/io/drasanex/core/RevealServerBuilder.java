/*
 * Collects what a RevealServer needs and creates it in build(): one RevealSettings instance and up
 * to seven optional providers and filters. The settings are filled through addSettings, addPlugin
 * and addRedisCache, and the providers are set through the setters. Every method except build
 * returns this so calls chain, and a second call to the same setter replaces the earlier value.
 * Any provider that is never set is passed to the RevealServer constructor as null.
 */
package io.drasanex.core;

import io.drasanex.core.data.IRVAuthenticationProvider;
import io.drasanex.core.data.IRVDataModelProvider;
import io.drasanex.core.data.IRVDataProvider;
import io.drasanex.core.data.IRVDataSourceProvider;
import io.drasanex.core.data.IRVObjectFilter;
import io.drasanex.core.impl.RevealServer;

import java.util.function.Consumer;

public class RevealServerBuilder {
    /**
     * Every server built from this builder receives this same object, not a copy.
     */
    private final RevealSettings settings = new RevealSettings();
    private IRVAuthenticationProvider authenticationProvider;
    private IRVDashboardProvider dashboardProvider;

    private IRVDataSourceProvider dataSourceProvider;

    private IRVObjectFilter objectFilter;

    private IRVDataProvider dataProvider;

    private IRVDataModelProvider dataModelProvider;

    private IRVSystemUserContextProvider systemUserContextProvider;


    public RevealServerBuilder addSettings(Consumer<RevealSettings> consumer){
        // The consumer mutates the shared settings in place, so calls take effect in order: an
        // addSettings call that sets Redis options after addRedisCache replaces them.
        consumer.accept(this.settings);
        return this;
    }

    public RevealServerBuilder addPlugin(RevealPlugin plugin) {
        // A null plugin throws IllegalArgumentException from RevealSettings.addPlugin.
        settings.addPlugin(plugin);
        return this;
    }

    public RevealServerBuilder setSystemUserContextProvider(IRVSystemUserContextProvider systemUserContextProvider){
        this.systemUserContextProvider = systemUserContextProvider;
        return this;
    }

    public RevealServerBuilder addRedisCache(Consumer<RVRedisOptions> configure) {
        RVRedisOptions redisOptions = new RVRedisOptions();
        configure.accept(redisOptions);
        // validate runs before the options are stored, so a whitespace-only connection string with
        // no endpoints throws here and leaves any earlier Redis options in place.
        redisOptions.validate();
        settings.setRedisOptions(redisOptions);
        return this;
    }


    public RevealServerBuilder setAuthenticationProvider(IRVAuthenticationProvider authenticationProvider){
        this.authenticationProvider = authenticationProvider;
        return this;
    }

    public RevealServerBuilder setDashboardProvider(IRVDashboardProvider dashboardProvider){
        this.dashboardProvider = dashboardProvider;
        return this;
    }

    public RevealServerBuilder setDataSourceProvider(IRVDataSourceProvider dataSourceProvider){
        this.dataSourceProvider = dataSourceProvider;
        return this;
    }

    public RevealServerBuilder setDataProvider(IRVDataProvider dataProvider){
        this.dataProvider = dataProvider;
        return this;
    }

    public RevealServerBuilder setObjectFilter(IRVObjectFilter objectFilter){
        this.objectFilter = objectFilter;
        return this;
    }

    public RevealServerBuilder setDataModelProvider(IRVDataModelProvider dataModelProvider) {
        this.dataModelProvider = dataModelProvider;
        return this;
    }


    public IRevealServer build() {
        try {
            return new RevealServer(settings, authenticationProvider, dashboardProvider, dataSourceProvider, dataProvider, objectFilter, dataModelProvider, systemUserContextProvider);
        } catch (Exception e) {
            // Any exception from the server constructor, checked or unchecked, comes out wrapped
            // in a RuntimeException with the original as its cause.
            throw new RuntimeException(e);
        }
    }
}
