/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalsabex.buzz.ui.comment;

class BBBuzzCommentListViewHost$1
{
}
