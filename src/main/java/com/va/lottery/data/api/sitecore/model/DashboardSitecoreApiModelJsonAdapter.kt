/*
 * Converts between JSON objects and DashboardSitecoreApiModel, whose 34 properties are all
 * nullable strings, in both directions through Moshi. On read, fromJson matches each key against
 * one fixed list of JSON names and keeps the values in locals. It also clears one bit per key seen
 * across two Int masks. Then it calls the public constructor if every key appeared, or otherwise a
 * cached reflective defaults constructor that takes the masks. On write, toJson emits every
 * property in the same order under the same JSON names.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.Int

public class DashboardSitecoreApiModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<DashboardSitecoreApiModel>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson uses that index
   * both as its when branch and as its mask bit (index 32 and up moves to mask1). Reordering this
   * list means changing all three together. The JSON key "promoID" is read into and written from
   * the property promoId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerTopTitle",
      "headerTopTitleColor", "headerBottomTitle", "headerBottomTitleColor", "headerBackgroundColor",
      "headerGameLinkId", "headerGameLinkGIID", "promoImage", "game1Title", "game1Subtitle",
      "game1LogoImage", "game1LinkId", "game1GIID", "game2Title", "game2Subtitle", "game2LogoImage",
      "game2LinkId", "game2GIID", "game3Title", "game3Subtitle", "game3LogoImage", "game3LinkId",
      "game3GIID", "game4Title", "game4Subtitle", "game4LogoImage", "game4LinkId", "game4GIID",
      "game1GameType", "game2GameType", "game3GameType", "game4GameType", "headerGameType",
      "promoID")

  /**
   * A single String? adapter with no qualifier annotations serves every property, because all 34
   * share that type; it handles JSON null on read and a null value on write.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headerTopTitle")

  /**
   * Holds the reflective defaults constructor after its first lookup, so later partial objects
   * skip getDeclaredConstructor. Volatile makes a reference stored by one thread visible to
   * others; two threads starting at once may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<DashboardSitecoreApiModel>? = null

  /**
   * The capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DashboardSitecoreApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): DashboardSitecoreApiModel {
    // Each cleared bit marks a field that was present; unset bits let the constructor apply defaults.
    var mask0 = -1
    // Only bits 0 and 1 of mask1 are ever cleared, for option indices 32 and 33; its other 30 bits
    // stay set.
    var mask1 = -1
    // Each local starts as null; if its key never appears, that null is passed on but ignored,
    // because the still-set mask bit tells the defaults constructor to use the property's default
    // instead.
    var headerTopTitle: String? = null
    var headerTopTitleColor: String? = null
    var headerBottomTitle: String? = null
    var headerBottomTitleColor: String? = null
    var headerBackgroundColor: String? = null
    var headerGameLinkId: String? = null
    var headerGameLinkGIID: String? = null
    var promoImage: String? = null
    var game1Title: String? = null
    var game1Subtitle: String? = null
    var game1LogoImage: String? = null
    var game1LinkId: String? = null
    var game1GIID: String? = null
    var game2Title: String? = null
    var game2Subtitle: String? = null
    var game2LogoImage: String? = null
    var game2LinkId: String? = null
    var game2GIID: String? = null
    var game3Title: String? = null
    var game3Subtitle: String? = null
    var game3LogoImage: String? = null
    var game3LinkId: String? = null
    var game3GIID: String? = null
    var game4Title: String? = null
    var game4Subtitle: String? = null
    var game4LogoImage: String? = null
    var game4LinkId: String? = null
    var game4GIID: String? = null
    var game1GameType: String? = null
    var game2GameType: String? = null
    var game3GameType: String? = null
    var game4GameType: String? = null
    var headerGameType: String? = null
    var promoId: String? = null
    // Expects the next token to start an object; anything else makes the reader throw before any
    // field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears the bit, so an explicit null overrides the property's
          // default, unlike an absent key. If a key repeats, the later value wins and the bit
          // simply stays cleared.
          headerTopTitle = nullableStringAdapter.fromJson(reader)
          // Worked case: with mask0 at -1, and-ing with the inverse of 1 leaves -2, clearing only
          // bit 0.
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          headerTopTitleColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          headerBottomTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          headerBottomTitleColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          headerBackgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          headerGameLinkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        6 -> {
          headerGameLinkGIID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> {
          promoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        8 -> {
          game1Title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }

        9 -> {
          game1Subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }

        10 -> {
          game1LogoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }

        11 -> {
          game1LinkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }

        12 -> {
          game1GIID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }

        13 -> {
          game2Title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }

        14 -> {
          game2Subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }

        15 -> {
          game2LogoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }

        16 -> {
          game2LinkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }

        17 -> {
          game2GIID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }

        18 -> {
          game3Title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }

        19 -> {
          game3Subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }

        20 -> {
          game3LogoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }

        21 -> {
          game3LinkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }

        22 -> {
          game3GIID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }

        23 -> {
          game4Title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }

        24 -> {
          game4Subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }

        25 -> {
          game4LogoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }

        26 -> {
          game4LinkId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }

        27 -> {
          game4GIID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }

        28 -> {
          game1GameType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }

        29 -> {
          game2GameType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }

        30 -> {
          game3GameType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }

        31 -> {
          game4GameType = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE and its inverse is Int.MAX_VALUE, so this clears the sign
          // bit. Once all 32 keys from index 0 to 31 have been seen, mask0 is exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }

        32 -> {
          headerGameType = nullableStringAdapter.fromJson(reader)
          // Option indices beyond 31 no longer fit in mask0, so index 32 maps to bit 0 of the
          // second mask and index 33 to bit 1.
          mask1 = mask1 and (1 shl 0).inv()
        }

        33 -> {
          promoId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }

        -1 -> {
          // selectName returned -1 because the key is not in the options list; both the name and
          // its whole value, nested or not, are consumed so the loop stays aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must follow the hasNext loop, otherwise the reader would be
    // left inside the object.
    reader.endObject()
    // Both conditions hold only when all 34 keys appeared. mask0 has all 32 bits cleared, giving
    // 0, and mask1 is -1 with bits 0 and 1 cleared: binary ...11111100, which is -4. Missing
    // promoID alone leaves mask1 at -2 and takes the reflective path.
    if (mask0 == 0 && mask1 == -4) {
      // Every property was supplied, so no default is needed and the ordinary constructor is
      // called directly, without reflection.
      return DashboardSitecoreApiModel(
        headerTopTitle = headerTopTitle,
        headerTopTitleColor = headerTopTitleColor,
        headerBottomTitle = headerBottomTitle,
        headerBottomTitleColor = headerBottomTitleColor,
        headerBackgroundColor = headerBackgroundColor,
        headerGameLinkId = headerGameLinkId,
        headerGameLinkGIID = headerGameLinkGIID,
        promoImage = promoImage,
        game1Title = game1Title,
        game1Subtitle = game1Subtitle,
        game1LogoImage = game1LogoImage,
        game1LinkId = game1LinkId,
        game1GIID = game1GIID,
        game2Title = game2Title,
        game2Subtitle = game2Subtitle,
        game2LogoImage = game2LogoImage,
        game2LinkId = game2LinkId,
        game2GIID = game2GIID,
        game3Title = game3Title,
        game3Subtitle = game3Subtitle,
        game3LogoImage = game3LogoImage,
        game3LinkId = game3LinkId,
        game3GIID = game3GIID,
        game4Title = game4Title,
        game4Subtitle = game4Subtitle,
        game4LogoImage = game4LogoImage,
        game4LinkId = game4LinkId,
        game4GIID = game4GIID,
        game1GameType = game1GameType,
        game2GameType = game2GameType,
        game3GameType = game3GameType,
        game4GameType = game4GameType,
        headerGameType = headerGameType,
        promoId = promoId,
      )
    }
    // Some fields were absent: use the synthetic defaults constructor with the presence masks.
    val localConstructor: Constructor<DashboardSitecoreApiModel> = this.constructorRef
        ?: DashboardSitecoreApiModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared property order, then mask0 and mask1, where a set bit means
    // the constructor should substitute that property's default. The final null fills the marker
    // parameter, which is there only to set the constructor's signature apart. Reflection errors
    // from this call propagate to the caller.
    return localConstructor.newInstance(
      headerTopTitle,
      headerTopTitleColor,
      headerBottomTitle,
      headerBottomTitleColor,
      headerBackgroundColor,
      headerGameLinkId,
      headerGameLinkGIID,
      promoImage,
      game1Title,
      game1Subtitle,
      game1LogoImage,
      game1LinkId,
      game1GIID,
      game2Title,
      game2Subtitle,
      game2LogoImage,
      game2LinkId,
      game2GIID,
      game3Title,
      game3Subtitle,
      game3LogoImage,
      game3LinkId,
      game3GIID,
      game4Title,
      game4Subtitle,
      game4LogoImage,
      game4LinkId,
      game4GIID,
      game1GameType,
      game2GameType,
      game3GameType,
      game4GameType,
      headerGameType,
      promoId,
      mask0,
      mask1,
      null
    )
  }

  /**
   * Writes the object in the same key order as the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: DashboardSitecoreApiModel?) {
    // This adapter refuses a null model; a nullSafe wrapper writes JSON null instead of calling in
    // here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property goes through the nullable adapter, so a null value is handed to the writer as
    // null. Whether that appears as a null entry or the name is dropped depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("headerTopTitle")
    nullableStringAdapter.toJson(writer, value_.headerTopTitle)
    writer.name("headerTopTitleColor")
    nullableStringAdapter.toJson(writer, value_.headerTopTitleColor)
    writer.name("headerBottomTitle")
    nullableStringAdapter.toJson(writer, value_.headerBottomTitle)
    writer.name("headerBottomTitleColor")
    nullableStringAdapter.toJson(writer, value_.headerBottomTitleColor)
    writer.name("headerBackgroundColor")
    nullableStringAdapter.toJson(writer, value_.headerBackgroundColor)
    writer.name("headerGameLinkId")
    nullableStringAdapter.toJson(writer, value_.headerGameLinkId)
    writer.name("headerGameLinkGIID")
    nullableStringAdapter.toJson(writer, value_.headerGameLinkGIID)
    writer.name("promoImage")
    nullableStringAdapter.toJson(writer, value_.promoImage)
    writer.name("game1Title")
    nullableStringAdapter.toJson(writer, value_.game1Title)
    writer.name("game1Subtitle")
    nullableStringAdapter.toJson(writer, value_.game1Subtitle)
    writer.name("game1LogoImage")
    nullableStringAdapter.toJson(writer, value_.game1LogoImage)
    writer.name("game1LinkId")
    nullableStringAdapter.toJson(writer, value_.game1LinkId)
    writer.name("game1GIID")
    nullableStringAdapter.toJson(writer, value_.game1GIID)
    writer.name("game2Title")
    nullableStringAdapter.toJson(writer, value_.game2Title)
    writer.name("game2Subtitle")
    nullableStringAdapter.toJson(writer, value_.game2Subtitle)
    writer.name("game2LogoImage")
    nullableStringAdapter.toJson(writer, value_.game2LogoImage)
    writer.name("game2LinkId")
    nullableStringAdapter.toJson(writer, value_.game2LinkId)
    writer.name("game2GIID")
    nullableStringAdapter.toJson(writer, value_.game2GIID)
    writer.name("game3Title")
    nullableStringAdapter.toJson(writer, value_.game3Title)
    writer.name("game3Subtitle")
    nullableStringAdapter.toJson(writer, value_.game3Subtitle)
    writer.name("game3LogoImage")
    nullableStringAdapter.toJson(writer, value_.game3LogoImage)
    writer.name("game3LinkId")
    nullableStringAdapter.toJson(writer, value_.game3LinkId)
    writer.name("game3GIID")
    nullableStringAdapter.toJson(writer, value_.game3GIID)
    writer.name("game4Title")
    nullableStringAdapter.toJson(writer, value_.game4Title)
    writer.name("game4Subtitle")
    nullableStringAdapter.toJson(writer, value_.game4Subtitle)
    writer.name("game4LogoImage")
    nullableStringAdapter.toJson(writer, value_.game4LogoImage)
    writer.name("game4LinkId")
    nullableStringAdapter.toJson(writer, value_.game4LinkId)
    writer.name("game4GIID")
    nullableStringAdapter.toJson(writer, value_.game4GIID)
    writer.name("game1GameType")
    nullableStringAdapter.toJson(writer, value_.game1GameType)
    writer.name("game2GameType")
    nullableStringAdapter.toJson(writer, value_.game2GameType)
    writer.name("game3GameType")
    nullableStringAdapter.toJson(writer, value_.game3GameType)
    writer.name("game4GameType")
    nullableStringAdapter.toJson(writer, value_.game4GameType)
    writer.name("headerGameType")
    nullableStringAdapter.toJson(writer, value_.headerGameType)
    // Written as "promoID", the same name fromJson reads, so output read back by this adapter
    // fills promoId again.
    writer.name("promoID")
    nullableStringAdapter.toJson(writer, value_.promoId)
    writer.endObject()
  }
}
