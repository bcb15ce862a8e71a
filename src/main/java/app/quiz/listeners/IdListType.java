package app.quiz.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the id lists the games save under "TAG", for Gson.
 */
public final class IdListType extends TypeToken<ArrayList<Integer>> {
}
