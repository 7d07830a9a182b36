/*
 * Holds one message record that Moshi builds from JSON and that Android passes between components
 * as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Links, the optional push link and images use their own parcel code, preceded by counts or a
 * presence flag.
 */
package com.renvodex.te2.core.api.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.renvodex.te2.core.model.Image
import com.squareup.moshi.JsonClass

/**
 * id and both timestamps have no default, so the JSON must supply them.
 */
@JsonClass(generateAdapter = true)
data class MessageInfo(
        val id: String,
        val venueId: String? = null,
        val subject: String? = null,
        val body: String? = null,
        val appUserId: String? = null,
        val templateTag: String? = null,
        val pushBody: String? = null,
        val from: String? = null,
        val experienceId: String? = null,
        val experienceType: String? = null,
        val experienceTitle: String? = null,
        val type: Int = 0,
        val publishTimestamp: String,
        val expireTimestamp: String,
        val links: List<MessageLink> = listOf(),
        val pushLink: PushLink? = null,
        val subType: String? = null,
        val images: List<Image> = listOf(),
        val data: List<String> = listOf(),
        val duration: Int = 0,
        val isTestMessage: Boolean = false,
        val msgId: String? = null,
        val subTitle: String? = null
) : Parcelable {

  /**
   * Each also block runs on the Unit returned by the previous write, so the chain only fixes the
   * write order the reader depends on.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
          .also { dest.writeString(venueId) }
          .also { dest.writeString(subject) }
          .also { dest.writeString(body) }
          .also { dest.writeString(appUserId) }
          .also { dest.writeString(templateTag) }
          .also { dest.writeString(pushBody) }
          .also { dest.writeString(from) }
          .also { dest.writeString(experienceId) }
          .also { dest.writeString(experienceType) }
          .also { dest.writeString(experienceTitle) }
          .also { dest.writeInt(type) }
          .also { dest.writeString(publishTimestamp) }
          .also { dest.writeString(expireTimestamp) }
          .also {
            // The count goes first; for two links this writes 2 and then two link records, and the
            // reader loops 0 until 2.
            dest.writeInt(links.size)
            links.forEach { it.writeToParcel(dest, 0) }
          }
          .also {
            // A 1 or 0 marker comes before the push link so the reader can tell null apart before
            // calling PushLink.CREATOR.
            pushLink?.run {
              dest.writeInt(1)
              writeToParcel(dest, 0)
            } ?: dest.writeInt(0)
          }
          .also { dest.writeString(subType) }
          .also {
            dest.writeInt(images.size)
            images.forEach { it.writeToParcel(dest, 0) }
          }
          .also { dest.writeStringList(data) }
          .also { dest.writeInt(duration) }
          .also { dest.writeInt(if (isTestMessage) 1 else 0) }
          .also { dest.writeString(msgId) }
          .also { dest.writeString(subTitle) }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<MessageInfo> {
    /**
     * The !! on id and both timestamps throws if the parcel holds null in those slots.
     */
    override fun createFromParcel(source: Parcel): MessageInfo = MessageInfo(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            ArrayList<MessageLink>().apply { (0 until source.readInt()).forEach { add(MessageLink.CREATOR.createFromParcel(source)) } },
            if (source.readInt() != 0) PushLink.CREATOR.createFromParcel(source) else null,
            source.readString(),
            ArrayList<Image>().apply { (0 until source.readInt()).forEach { add(Image.CREATOR.createFromParcel(source)) } },
            source.createStringArrayList()!!,
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            source.readString()
    )

    override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MessageInfo> = Creator()
  }
}
