package mobi.elmerio.selvolix.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mobi.elmerio.selvolix.activity.MainActivity

/**
 * Entry for links into the app: hands the link's data and extras to MainActivity, which reads them
 * in handleIntent under the "intentTarget" target, and closes. AppStartupTracker does not treat its start as a session start.
 */
class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data).putExtras(intent).putExtra("target", "intentTarget"))
        finish()
    }
}
