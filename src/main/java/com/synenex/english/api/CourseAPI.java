/*
 * Declares Retrofit endpoints for shubao courses, a single course, a course's lessons and a single
 * node. Each passes the client version as a query parameter, returns an ApiResponse Call, and
 * sends no Cache-Control header.
 */
package com.synenex.english.api;

import com.synenex.english.data.ShubaoCourse;
import com.synenex.english.data.ShubaoLesson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseAPI {
    @GET("shubao_courses")
    Call<ApiResponse<ShubaoCourse[]>> courses(@Query("version") String version);

    @GET("shubao_courses/{course_id}")
    Call<ApiResponse<ShubaoCourse>> course(@Path("course_id") String courseId, @Query("version") String version);

    /**
     * Lessons are filtered by course through the shubao_course_id query parameter rather than a
     * path segment.
     */
    @GET("shubao_lessons")
    Call<ApiResponse<ShubaoLesson[]>> lessons(@Query("shubao_course_id") String courseId,
                                              @Query("version") String version);

    /**
     * Answers with ShubaoNode, the type nested in ShubaoLesson.
     */
    @GET("shubao_nodes/{node_id}")
    Call<ApiResponse<ShubaoLesson.ShubaoNode>> node(@Path("node_id") String nodeId, @Query("version") String version);
}
