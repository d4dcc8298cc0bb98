package app.graphics2

import al.t_2

class ImageBitmapHolder(
    @JvmField val imageBitmapDeferred: t_2
)
