package image

import android.content.Context
import android.graphics.BitmapFactory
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
    val context = LocalContext.current
    LoadedImage(url, modifier) { download(context, url) }
}

/** The image in a file (a page's saved icon); an empty box while it loads or when there is none. */
@Composable
fun FileImage(file: File, modifier: Modifier = Modifier) {
    LoadedImage(file, modifier) { BitmapFactory.decodeFile(file.path)?.asImageBitmap() }
}

/** Runs the load off the main thread and shows its image once it is there. */
@Composable
private fun LoadedImage(key: Any, modifier: Modifier, load: () -> ImageBitmap?) {
    val bitmap by produceState<ImageBitmap?>(null, key) {
        value = withContext(Dispatchers.IO) { load() }
    }
    val image = bitmap
    if (image != null) {
        Image(image, null, modifier)
    } else {
        Box(modifier)
    }
}

private fun download(context: Context, url: String): ImageBitmap? =
    try {
        Glide.with(context.applicationContext).asBitmap().load(url).submit().get().asImageBitmap()
    } catch (e: Exception) {
        null
    }
