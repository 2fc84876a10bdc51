package app.main.wiring;

/**
 * Build information for the config repository; the singleton component binds it to
 * BuildInfoProviderImpl.
 */
public interface BuildInfoProvider {
}
