/*
 * Four final fields set once; parent is null when the JSON names no type or when the factory has
 * nothing registered under that type.
 */
package modules;

import org.json.JSONObject;

/**
 * A module made from JSON: its name, its type, the registered module of that type it extends (or
 * null), and its JSON.
 */
public final class ModuleEntry {

    public final String name;
    public final String type;
    public final ModuleEntry parent;
    public final JSONObject json;

    public ModuleEntry(String name, String type, ModuleEntry parent, JSONObject json) {
        this.name = name;
        this.type = type;
        this.parent = parent;
        this.json = json;
    }
}
