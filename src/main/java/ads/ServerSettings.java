/*
 * Holds the app's persisted settings as a singleton whose properties each go through a
 * PrefDelegate built from SharedPreferences reader and writer references. String properties come
 * from createPref$default with mask 1, so they default to an empty string. The two time properties
 * use the long reader and writer with a default of 0. InstallReferrerListener calls the referrer
 * delegates directly with the same reference indices that the accessors here use.
 */
package ads;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import prefs.PrefDelegate;

public final class ServerSettings implements SettingsHolder {
    /**
     * Property references handed to the delegates, one per property in this fixed order: referrer,
     * referrerTime, connectTime, connectServer, selectServer, serverList, fastList, adList,
     * installUUID, androidId, country, ip, userAgent, googleId. Each accessor and
     * InstallReferrerListener address them by index. Inserting or reordering an entry shifts every
     * later index and would hand a delegate the wrong reference.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ServerSettings.class, "referrer", "getReferrer()Ljava/lang/String;", 0)), new MutablePropertyReference1Impl(ServerSettings.class, "referrerTime", "getReferrerTime()J", 0), new MutablePropertyReference1Impl(ServerSettings.class, "connectTime", "getConnectTime()J", 0), new MutablePropertyReference1Impl(ServerSettings.class, "connectServer", "getConnectServer()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "selectServer", "getSelectServer()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "serverList", "getServerList()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "fastList", "getFastList()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "adList", "getAdList()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "installUUID", "getInstallUUID()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "androidId", "getAndroidId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "country", "getCountry()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "ip", "getIp()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "userAgent", "getUserAgent()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(ServerSettings.class, "googleId", "getGoogleId()Ljava/lang/String;", 0)};
    /**
     * Single instance passed as the receiver to each delegate call, both here and from
     * InstallReferrerListener.
     */
    public static final ServerSettings instance = new ServerSettings();

    /**
     * One delegate per property, each set at class initialization and paired with the reference at
     * the matching index of delegatedProperties.
     */
    public static final PrefDelegate referrerPref$delegate;
    public static final PrefDelegate referrerTimePref$delegate;
    public static final PrefDelegate connectTimePref$delegate;
    public static final PrefDelegate connectServerPref$delegate;
    public static final PrefDelegate selectServerPref$delegate;
    public static final PrefDelegate serverListPref$delegate;
    public static final PrefDelegate fastListPref$delegate;
    public static final PrefDelegate adListPref$delegate;
    public static final PrefDelegate installUUIDPref$delegate;
    public static final PrefDelegate androidIdPref$delegate;
    public static final PrefDelegate countryPref$delegate;
    public static final PrefDelegate ipPref$delegate;
    public static final PrefDelegate userAgentPref$delegate;
    public static final PrefDelegate googleIdPref$delegate;

    static {
        // Mask 1 selects the empty-string default, so an unset string property reads back as ""
        // rather than null. Callers still check for both null and blank.
        referrerPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        // Both time properties share the long reader and writer and default to 0L, which
        // getConnectTime unboxes to a primitive long.
        referrerTimePref$delegate = new PrefDelegate<>(SharedPrefsGetLong.INSTANCE, SharedPrefsPutLong.INSTANCE, 0L);
        connectTimePref$delegate = new PrefDelegate<>(SharedPrefsGetLong.INSTANCE, SharedPrefsPutLong.INSTANCE, 0L);
        connectServerPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        selectServerPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        serverListPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        fastListPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        adListPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        installUUIDPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        androidIdPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        countryPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        ipPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        userAgentPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
        googleIdPref$delegate = PrefsDelegatesKt.createPref$default(null, 1);
    }

    /**
     * Index 0 matches the delegate that InstallReferrerListener writes, so this reads the value
     * that listener stored.
     */
    public final String getReferrer() {
        return (String) referrerPref$delegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Holds the text of one JSON object, which ServerUtils.getSelectedServer parses; a blank value
     * there means no selection.
     */
    public final String getSelectServer() {
        return (String) selectServerPref$delegate.getValue(this, delegatedProperties[4]);
    }

    /**
     * Returns 0 until setConnectTime has stored a value, because the delegate's default is 0L.
     */
    public final long getConnectTime() {
        return (Long) connectTimePref$delegate.getValue(this, delegatedProperties[2]);
    }

    public final void setConnectTime(long value) {
        connectTimePref$delegate.setValue(this, delegatedProperties[2], value);
    }

    public final String getConnectServer() {
        return (String) connectServerPref$delegate.getValue(this, delegatedProperties[3]);
    }

    public final void setConnectServer(String value) {
        connectServerPref$delegate.setValue(this, delegatedProperties[3], value);
    }

    public final void setSelectServer(String value) {
        selectServerPref$delegate.setValue(this, delegatedProperties[4], value);
    }

    /**
     * ServerDataInitializer parses this as a JSON array and uses its built-in list while this
     * value is blank.
     */
    public final String getServerList() {
        return (String) serverListPref$delegate.getValue(this, delegatedProperties[5]);
    }

    public final void setServerList(String value) {
        serverListPref$delegate.setValue(this, delegatedProperties[5], value);
    }

    /**
     * When this is blank, ServerDataInitializer fills the fast list with the full server list
     * instead.
     */
    public final String getFastList() {
        return (String) fastListPref$delegate.getValue(this, delegatedProperties[6]);
    }

    public final void setFastList(String value) {
        fastListPref$delegate.setValue(this, delegatedProperties[6], value);
    }

    public final String getAdList() {
        return (String) adListPref$delegate.getValue(this, delegatedProperties[7]);
    }

    public final void setAdList(String value) {
        adListPref$delegate.setValue(this, delegatedProperties[7], value);
    }

    public final void setCountry(String value) {
        countryPref$delegate.setValue(this, delegatedProperties[10], value);
    }

    public final String getIp() {
        return (String) ipPref$delegate.getValue(this, delegatedProperties[11]);
    }

    public final void setIp(String value) {
        ipPref$delegate.setValue(this, delegatedProperties[11], value);
    }

    public final String getUserAgent() {
        return (String) userAgentPref$delegate.getValue(this, delegatedProperties[12]);
    }

    public final void setUserAgent(String value) {
        userAgentPref$delegate.setValue(this, delegatedProperties[12], value);
    }
}
