package com.zalsabex.buzz.manager;

/**
 * Numeric result codes for buzz requests.
 */
public interface BBBuzzErrorCode {
    //success
    int Success = 0;
    
    //invalid message, such as null message
    int InvalidMessage = 1;
    
    //internal error
    int InternalError = 2;
    
    //the buzz item size is too large
    int ItemSizeTooLarge = 3;
    
    //the buzz comment size is too large
    int CommentSizeTooLarge = 4;
    
    //duplicate request
    int DuplicateRequest = 5;
    
    //request non existing buddy list
    int RequestNonBuddyList = 6;
    
    //request item doesnt't exist
    int ItemNotExist = 7;
    
    //not buzz author
    int NotAuther = 8;
}
