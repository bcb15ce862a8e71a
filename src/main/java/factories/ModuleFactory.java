/*
 * Looks up a module entry by name, or builds one from a name and a JSON object.
 */
package factories;

import modules.ModuleEntry;

import org.json.JSONObject;

/**
 * A registry of modules by name, which also makes modules from JSON.
 */
public interface ModuleFactory {
    ModuleEntry get(String name);

    ModuleEntry createFromJson(String name, JSONObject json);
}
