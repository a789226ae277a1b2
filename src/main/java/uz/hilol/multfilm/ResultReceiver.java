/*
 * Callback that receives a PlayList once loading has finished.
 */
package uz.hilol.multfilm;

import uz.hilol.multfilm.model.PlayList;

public interface ResultReceiver {

    public void onMediaList(PlayList playList);
}
