/*
 * Builds a ModuleEntry from a name and its JSON, taking the parent from the factory entry
 * registered under the JSON's optional type.
 */
package parsing;

import factories.ModuleFactory;

import modules.ModuleEntry;

import org.json.JSONObject;

/**
 * Makes a module from its JSON. Its "type" names a module registered in the factory, which it
 * extends; a type nothing is registered under leaves it without one.
 */
public final class ModuleParser {

    private ModuleParser() {
    }

    public static ModuleEntry parse(ModuleFactory factory, String name, JSONObject json) {
        String type = json.optString("type", null);
        // With no type the factory is not asked at all and parent stays null.
        return new ModuleEntry(name, type, type == null ? null : factory.get(type), json);
    }
}
