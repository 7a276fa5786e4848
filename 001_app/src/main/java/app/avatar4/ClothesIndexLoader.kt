package app.avatar4

import app.clothes.data.ClothesIndex

/** Loads the selected avatar's clothes index on the calling thread. */
internal class ClothesIndexLoader {
    fun load(): ClothesIndex = AvatarRepository.fetchCurrentAvatar()
}
