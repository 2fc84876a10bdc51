package com.va.lottery.feature.games

import app.data.GameEntity
import com.va.lottery.MemoryFavourites
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.gamesListRepository
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.model.ScratchersResponseApiModel
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The games lobby's repository over the real APIs. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class GamesListRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun lobbyListsTheStandInsGamesAndTheStoredFavourites() = runBlocking {
        val favourites = MemoryFavourites()
        val repository = gamesListRepository(context, favourites)

        val drawGames = repository.observeSalesTotals().first()
        assertNull(drawGames.error)
        assertEquals(setOf("Powerball", "Cash 5", "Pick 3", "Lotto Plus Raffle"), drawGames.games.map { it.name }.toSet())
        val cash5 = drawGames.games.first { it.name == "Cash 5" } as DrawGame
        assertEquals(4L, cash5.id)

        val instants = repository.observeGamesByType(null).first()
        assertNull(instants.error)
        assertEquals(listOf("Gold Rush"), instants.games.map { it.name })

        favourites.insert(GameEntity(2001L, "Gold Rush", "2001", Date()))
        assertEquals(listOf(2001L to "2001"), repository.observeGameNames().first())
    }

    @Test
    fun aScratcherWhoseOddsTheFeedSendsAsNullIsRead() {
        val game = appMoshi().adapter(ScratchersResponseApiModel::class.java)
            .fromJson("""{"Game_Id": 2001, "Game_Name": "Gold Rush", "Price_Point": 5, "Prizes": [], "Top_Odds": null, "Overall_Odds": null}""")
        assertEquals("Gold Rush" to null, game?.gameName to game?.topOdds)
    }
}
