/*
 * Posts comments and fetches pages of comments through the remote API, using the executePost
 * helper inherited from ApiRepository. Both calls build a URL from the API prefix, the comment/
 * segment, an action, and the content type and id. They repeat those values as request parameters.
 * Exceptions thrown while sending the request or parsing the reply are logged and become a false
 * or null result.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.parser.ContentCommentsParser;
import com.ixvaza.veinte_minutos.core.repository.CommentRepository;

public class ApiCommentRepository extends ApiRepository implements CommentRepository {


	/**
	 * Base path segment shared by both actions. The method name is derived from it by dropping the
	 * trailing slash and appending the action, so comment/ gives comment/add or comment/get.
	 */
	public final String COMMENTS = "comment/";
	private final String TAG = "ApiCoomentRepository";

	public ApiCommentRepository( Environment env, String clientId, String region, String accessToken) {
		super(env, clientId, region, accessToken);
	}

	@Override
	public Boolean addComment(String sessionToken, String userId, String type, String comment, String id) {

		Boolean insert = false;

		// For type X and id 42 the URL is the prefix plus comment/add/X/42. The same type and id
		// are also sent as the type and articleId parameters.
		String url = getApiUrlPrefix()  + COMMENTS + "add/" +  type + "/" + id;

		try {
			ApiResponse apiResponse = this.executePost(new ApiRequest().url(url)
									.addParameter("articleId", id)
									.addParameter("sessionToken", sessionToken)
									.addParameter("text", comment)
									.addParameter("type", type)
									.addParameter("userId", String.valueOf(userId))
					.methodName(COMMENTS.substring(0,COMMENTS.length()-1).concat("/add")));

			// Success needs a non-null response whose code is OK. Any other outcome leaves insert
			// false.
			if ((apiResponse != null) && (apiResponse.getCode() == ApiResponseCode.OK)){
				insert = true;
			}

		} catch (Exception e) {
			// Network or parsing failures end here and report false instead of propagating to the
			// caller.
			Log.e(TAG, "Error al insertar el comentario " + e.getMessage());
			insert = false;
		}
		return insert;
	}

	@Override
	public CommentCollection getComment( String id, ContentType typeContent, int numpage) {

		CommentCollection commentCollection = null;

		Log.e("CommentCollection", "CommentCollection::getComment::numPage " + String.valueOf(numpage));

		// typeContent.getCode() supplies both the path segment and the type parameter. It is
		// evaluated before the try block, so a null typeContent throws to the caller instead of
		// yielding null.
		String url = getApiUrlPrefix()  + COMMENTS + "get/" + typeContent.getCode() + "/" +  id;

		try {
			ApiResponse apiResponse = this.executePost(new ApiRequest().url(url)
									.addParameter("articleId", id)
									.addParameter("page", String.valueOf(numpage))
									.addParameter("type", typeContent.getCode())
									.methodName(COMMENTS.substring(0,COMMENTS.length()-1).concat("/get")));


			if ((apiResponse != null) && (apiResponse.getCode() == ApiResponseCode.OK)){
				// The response data is passed to ContentCommentsParser.parsePage in its string
				// form, and the parser builds the collection for the requested page.
				commentCollection = ContentCommentsParser.parsePage(apiResponse.getData().toString());
			}

		} catch (Exception e) {
			// A failure, including a parser error, yields null, the same result as a non-OK
			// response, so callers cannot tell the two apart.
			Log.e(TAG, "Error al obtener los comentarios"  + e.getMessage());
			commentCollection = null;
		}

		return commentCollection;
	}
}
