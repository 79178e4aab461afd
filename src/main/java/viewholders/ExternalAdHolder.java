/*
 * Holds the image view of an external ad row, found once by id in the constructor so that binding
 * code can set it directly.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;

/** The row of an external banner ad (item_external_ads): its image. */
public class ExternalAdHolder extends RecyclerView.ViewHolder {
    public ImageView adImage;

    public ExternalAdHolder(View itemView) {
        super(itemView);
        adImage = itemView.findViewById(R.id.iv_external_ad);
    }
}
