/*
 * Holds one song's display title, file path, artist, artwork resource and duration.
 */
package uz.music.pitbull

data class Audio(
    val title: String = "",
    val path: String = "",
    val artist:String="",
    val img:Int=0,
    var time:String=""
)
