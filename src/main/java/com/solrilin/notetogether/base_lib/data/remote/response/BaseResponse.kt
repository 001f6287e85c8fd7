package com.solrilin.notetogether.base_lib.data.remote.response

/**
 * Carries no fields, so it cannot be used to parse any response body as it stands.
 */
class BaseResponse
