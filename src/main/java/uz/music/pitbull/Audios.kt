/*
 * Builds the fixed song catalogue as a new list of Audio entries. Each entry has a title, an mp3
 * file name, the artist, a randomly chosen drawable and a duration string in minutes and seconds.
 */
package uz.music.pitbull

import kotlin.random.Random

/**
 * Each call creates new Audio objects and draws the artwork again, so two calls can give the same
 * song different images. The list order follows the order of the add calls below.
 */
fun audios(): List<Audio> {
    val list = mutableListOf<Audio>()
    // These are the candidate artwork resources; only the index drawn in each add call decides
    // which one a song gets.
    val imgArray = listOf(
        R.drawable.img1,
        R.drawable.img2,
        R.drawable.img3,
        R.drawable.img4,
        R.drawable.img5,
        R.drawable.img6,
        R.drawable.img7,
        R.drawable.img8,
        R.drawable.img9,
        R.drawable.img10

    )
    // with(list) lets the add calls below target the mutable list without repeating its name.
    with(list) {
        // Random.nextInt(9) returns a value from 0 to 8, so the image comes from the first nine
        // entries of imgArray; for example, a draw of 3 selects R.drawable.img4.
        add(Audio("Hotel", "hotel_room_service.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:57"))
        add(Audio("Na na na", "na_na_na.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:59"))
        add(Audio("Dragonfly", "dragonfly.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:29"))
        add(Audio("I am superstar", "i_am_superstar.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:02"))
        add(Audio("Back in time", "back_in_time.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:25"))
        add(Audio("Both die right now", "both_die_right_now.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:37"))
        add(Audio("Celebrate", "celebrate.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:11"))
        add(Audio("No lo trates", "no_lo_trates.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:18"))
        add(Audio("Fifth harmony", "fifth_harmony.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:19"))
        add(Audio("Lunchmoney lewis", "lunchmoney_lewis.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:10"))
        add(Audio("We are one ole ola", "we_are_one_ole_ola.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:44"))
        add(Audio("Give me everything tonight", "give_me_everything_tonight.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:06"))
        add(Audio("I know you want me", "i_know_you_want_me.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"06:18"))
        add(Audio("Cabello", "cabello.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:15"))
        add(Audio("Oye ost forsazh", "oye_ost_forsazh.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:02"))
        add(Audio("Feels good music", "feels_good_music.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:05"))
        add(Audio("Hey baby", "hey_baby.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"04:09"))
        add(Audio("Azeri wowu", "azeri_wowu.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:13"))
        add(Audio("Feel this moment", "feel_this_moment.mp3", "Pitbull",imgArray.get(Random.nextInt(9)),"03:49"))
        add(Audio("Se la vi", "se_la_vi.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:55"))
        add(Audio("Krazy whine", "krazy_whine.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:43"))
        add(Audio("Baddest girl in", "baddest_girl_in.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:03"))
        add(Audio("Give me everything", "give_me_everything.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "04:15"))
        add(Audio("International love", "international_love.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:29"))
        add(Audio("We run the night", "we_run_the_night.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:48"))
        add(Audio("Rain over me", "rain_over_me.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:38"))
        add(Audio("Egoista", "egoista.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:23"))
        add(Audio("I like it", "i_like_it.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:49"))
        add(Audio("Timber", "timber.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:25"))
        add(Audio("Lets go", "lets_go.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "03:32"))
        add(Audio("She doesnt mind", "she_doesnt_mind.mp3", "Pitbull", imgArray.get(Random.nextInt(9)), "04:00"))
    }
    // The mutable list is returned typed as List, keeping insertion order, so index 0 is the first
    // song added above.
    return list
}
