package image

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The image at a URL (a site's favicon), loaded by Glide; an empty box while it loads or when it fails. */
@Composable
fun UrlImage(url: String, modifier: Modifier = Modifier) {
    GlideImage(url, modifier)
}

/** The image in a file (a page's saved icon), loaded by Glide; an empty box while it loads or when it fails. */
@Composable
fun FileImage(file: File, modifier: Modifier = Modifier) {
    GlideImage(file, modifier)
}

/** Loads the model (URL or file) off the main thread and shows it once it is there. */
@Composable
private fun GlideImage(model: Any, modifier: Modifier) {
    val context = LocalContext.current
    val bitmap by produceState<ImageBitmap?>(null, model) {
        value = withContext(Dispatchers.IO) { load(context, model) }
    }
    val image = bitmap
    if (image != null) {
        Image(image, null, modifier)
    } else {
        Box(modifier)
    }
}

private fun load(context: Context, model: Any): ImageBitmap? =
    try {
        Glide.with(context.applicationContext).asBitmap().load(model).submit().get().asImageBitmap()
    } catch (e: Exception) {
        null
    }
