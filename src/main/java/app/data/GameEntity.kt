/*
 * Holds one game row: a numeric id, a name, a giid and the time it was stored. It can be built
 * from a GameItem plus a timestamp, and equality and hashing cover all four fields.
 */
package app.data

import game.GameItem
import java.util.Date

class GameEntity(
    val gameID: Long,
    val gameName: String,
    val gameGIID: String,
    val timestamp: Date
) {
    constructor(item: GameItem, timestamp: Date) : this(
        gameID = item.id,
        gameName = item.name ?: "",
        gameGIID = item.giid ?: "",
        timestamp = timestamp
    )

    /**
     * Two entities with the same gameID and giid but different timestamps are unequal, even though
     * they map to the same table row key.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        } else {
            if (o !is GameEntity) {
                return false
            } else {
                val that: GameEntity = o as GameEntity
                if (gameID != that.gameID) {
                    return false
                } else return if (if (gameName == that.gameName) false else true) {
                    false
                } else if (if (gameGIID == that.gameGIID) false else true) {
                    false
                } else {
                    timestamp == that.timestamp
                }
            }
        }
    }

    override fun hashCode(): Int {
        return timestamp
            .hashCode() + ((gameID.hashCode() * 31 + gameName.hashCode()) * 31 + gameGIID.hashCode()) * 31
    }

    override fun toString(): String {
        return "GameEntity(gameID=" + gameID + ", gameName=" + gameName + ", gameGIID=" + gameGIID + ", timestamp=" + timestamp + ")"
    }
}
