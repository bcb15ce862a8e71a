package core;

/**
 * What the asset-pack component is built for.
 */
public final class BuildInfo {
}
