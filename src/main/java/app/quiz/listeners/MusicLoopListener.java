/*
 * Loops the static MainMenu.music player: on completion it is rewound to the start and played
 * again, whatever the mode, and the MediaPlayer argument is ignored.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.MainMenu;

public final class MusicLoopListener implements MediaPlayer.OnCompletionListener {
     public final int mode;

     public MusicLoopListener(int mode) {
		this.mode=mode;
	}

    @Override
    public void onCompletion(MediaPlayer mp) {
       switch(mode){
           case 0:
               MainMenu.music.seekTo(0);
               MainMenu.music.start();
               return;
           default:
               MainMenu.music.seekTo(0);
               MainMenu.music.start();
               return;
       }
    }
}
