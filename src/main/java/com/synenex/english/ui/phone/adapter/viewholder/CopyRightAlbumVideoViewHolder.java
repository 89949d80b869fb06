/*
 * Declares an empty class that extends no view holder type and has no members.
 */
package com.synenex.english.ui.phone.adapter.viewholder;

public class CopyRightAlbumVideoViewHolder {
}
