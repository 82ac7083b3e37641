package ads;

/**
 * Marks a holder of preference-backed settings.
 */
public interface SettingsHolder {
}
