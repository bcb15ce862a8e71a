package app.quiz.listeners;

import base.BaseActivity;

/**
 * Declares no members; all behaviour comes from BaseActivity.
 */
public final class PictureGameBase extends BaseActivity {
}
