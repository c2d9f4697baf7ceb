/*
 * Turns one comment entry of a comments response into a Comment and registers it in a
 * CommentCollection. The author already parsed for that collection is attached by username. Two
 * private helpers read an optional annotations object: addCommentAnnotations sets featured,
 * moderator, rating and votes, and parseVotes converts the vote array it receives into CommentVote
 * objects.
 */
package com.ixvaza.veinte_minutos.core.parser;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.CommentVote;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentParser {

    private final static String TAG = "CommentParser";

    /**
     * Missing id, text or timestamp become empty strings or 0 through the opt getters, but a
     * missing username makes getString throw. The catch then returns the partly filled comment
     * without putting it in the collection.
     */
    public static Comment addCommentToCollection(JSONObject jsonComment, CommentCollection commentCollection) {
        Comment comment = new Comment();
        try {
            comment.setId(jsonComment.optString("id"));
            comment.setBodyHtml(jsonComment.optString("text"));
            comment.setAuthorId(jsonComment.optString("username"));

            // The same timestamp is kept twice: as text for createdAt and as a number for
            // updatedAt, which is 0 when the text is not numeric.
            comment.setCreatedAt(jsonComment.optString("timestamp"));
            comment.setUpdatedAt(jsonComment.optLong("timestamp"));

            String authorId = jsonComment.getString("username");
            if (authorId != null) {
                comment.setAuthor(commentCollection.getAuthors().get(authorId));
            }

            commentCollection.put(comment.getId(), comment);
        } catch (Exception ex) {
            Log.e(TAG, "Error while parsing comment", ex);
        }

        return comment;
    }

    private static void addCommentAnnotations(Comment comment, JSONObject jsonObject) throws JSONException {
        JSONObject jsonAnnotations = jsonObject.optJSONObject("annotations");
        if (jsonAnnotations != null) {
            // Featured is true whenever featuredmessage is present with a non-null value, whatever
            // that value is.
            comment.setFeatured(!jsonAnnotations.isNull("featuredmessage"));
            comment.setModerator(jsonAnnotations.optString("moderator"));
            if (!jsonAnnotations.isNull("rating")) {
                // Only the first rating element is used, turned into text by concatenation, so [4]
                // gives "4".
                comment.setRating("" + jsonAnnotations.getJSONArray("rating").get(0));
            }

            JSONArray jsonVotes = jsonAnnotations.optJSONArray("vote");
            if (jsonVotes != null) {
                List<CommentVote> votes = parseVotes(jsonVotes);
                comment.setVotes(votes);

                // Helpful count is the number of votes whose value is exactly "1", so values "1",
                // "0", "1" give 2.
                int count = 0;
                for (int i = 0 ; i < votes.size() ; i++) {
                    if (votes.get(i).getValue().equals("1")) {
                        count++;
                    }
                }
                comment.setHelpfulCount(count);
            }
        }
    }

    @NonNull
    private static List<CommentVote> parseVotes(JSONArray jsonVotes) throws JSONException {
        List<CommentVote> votes = new ArrayList<>();

        for (int i = 0 ; i < jsonVotes.length() ;i++) {
            JSONObject jsonVoteObject = jsonVotes.getJSONObject(i);

            CommentVote vote = new CommentVote();
            String value = jsonVoteObject.optString("value");
            String author = jsonVoteObject.optString("author");
            if (value != null && author != null) {
                vote.setValue(value);
                vote.setAuthor(author);

                votes.add(vote);
            }
        }
        return votes;
    }

}
