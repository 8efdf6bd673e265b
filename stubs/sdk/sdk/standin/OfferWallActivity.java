// Stand-in screen shared by the offer-wall stand-ins of this folder (stubs/sdk/README.md): the
// partners' walls are outside services that are not rebuilt, so opening one shows this screen,
// which names the partner and says that its wall is not available in this build.
package sdk.standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OfferWallActivity extends Activity {
    public static final String EXTRA_SDK = "sdk";
    public static final String EXTRA_USER_ID = "userId";

    /** Opens the stand-in wall of [sdk] for [userId]. */
    public static void open(Context context, String sdk, String userId) {
        Intent intent = new Intent(context, OfferWallActivity.class)
                .putExtra(EXTRA_SDK, sdk)
                .putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText(getIntent().getStringExtra(EXTRA_SDK) + " offer wall\n\nNot available in this build.");
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
