package base;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gives the type of the saved stage lists, ArrayList of Integer, for json.StringTransform.fromJson.
 */
public abstract class BaseActivity {

    public final Type type = TypeToken.getParameterized(ArrayList.class, Integer.class).getType();
}
