/*
 * Merges the operation objects and operations of one control data response into another. Each
 * source node is placed by following its chain of ancestors down from the destination root,
 * matching children by id and by whether both are operations, and appending a copy wherever no
 * match exists. The source is only read; the destination is changed in place. Ids are derived by
 * getId and joined with dots only for log messages.
 */
package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOperation;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOperationObject;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TSCControlDataMerger {

    private static final Logger LOG = LoggerFactory.getLogger(TSCControlDataMerger.class.getName());

    private TSCControlDataMerger()
    {
    }
    
    
    /**
     * Example: a path of an operation object "A" then an operation "B" gives "A.B"; an empty path
     * gives "".
     */
    private static String getGlobalId( Vector<XmlBindBase> i_node )
    {
        StringBuffer s = new StringBuffer();
        for( int k=0; k<i_node.size(); k++ ) {
            XmlBindBase e = i_node.get( k );
            if( s.length() > 0 )
                s.append( "." );
            s.append( getId( e ) );
        }
        return s.toString();
    }


    /**
     * Builds a new element with the source's tag name and imports the source into it, so the node
     * appended to the destination is this new element rather than i_srcNode.
     */
    private static XmlBindBase copyElement( XmlBindBase i_element )
    {
        XmlBindBase copiedElement = new XmlBindBase( i_element.getTagName() );
        copiedElement.importXML( i_element, false );
        return copiedElement;
    }

    
    /**
     * 
     * @param i_srcNode
     * @param i_srcNodePath
     * @param i_destNode
     * @return created destNode
     */
    private static XmlBindBase appendNode( XmlBindBase i_srcNode, Vector<XmlBindBase> i_srcNodePath, XmlBindBase i_destNode )
    {
        // Only operation objects and operations may be placed, and only under an operation object
        // or the response root.
        LOG.debug( "appendNode " + getGlobalId(i_srcNodePath) );
        if( XMLOperationObject.isXMLOperationObject( i_srcNode ) && XMLOperationObject.isXMLOperationObject( i_destNode ) ) {
            XmlBindBase newOperationObject = copyElement( i_srcNode );
            i_destNode.appendChild( newOperationObject );
            return newOperationObject;
        }

        if( XMLOperation.isXMLOperation( i_srcNode ) && XMLOperationObject.isXMLOperationObject( i_destNode ) ) {
            XmlBindBase newOperation = copyElement( i_srcNode );
            i_destNode.appendChild( newOperation );
            return newOperation;
        }

        if( XMLOperationObject.isXMLOperationObject( i_srcNode ) && XMLGetControlDataResponse.isXMLGetControlDataResponse( i_destNode ) ) {
            XmlBindBase newOperationObject = copyElement( i_srcNode );
            i_destNode.appendChild( newOperationObject );
            return newOperationObject;
        }

        if( XMLOperation.isXMLOperation( i_srcNode ) && XMLGetControlDataResponse.isXMLGetControlDataResponse( i_destNode ) ) {
            XmlBindBase newOperation = copyElement( i_srcNode );
            i_destNode.appendChild( newOperation );
            return newOperation;
        }

        // For other combinations nothing is appended and i_destNode is returned, so addPath keeps
        // matching the rest of the path under that same parent.
        LOG.error( "appendNode invalid children " + getGlobalId(i_srcNodePath) + " dest=" + i_destNode.getTagName() );
        return i_destNode;
    }

    
    /**
     * 
     * @param i_node - operation or operation object; other nodes yield an empty id
     * @return id
     */
    private static String getId( XmlBindBase i_node )
    {
        // An operation without an id attribute gives "missing id"; an empty id falls back to the
        // text, or "missing text" if there is none.
        if( XMLOperation.isXMLOperation( i_node ) ) {
            XMLOperation operation = new XMLOperation( i_node );
            if( operation.hasId() == false )
                return( "missing id" );
            else if( operation.getId().length() == 0 ) {
                if( operation.hasText() == false )
                    return( "missing text" );
                else
                    return( operation.getText() );
            }
            else if( operation.hasId() == false )
                return( "missing id" );
            else
                return operation.getId();
        }
        else if( XMLOperationObject.isXMLOperationObject( i_node ) ) {
            // Operation objects use the same fallback from an empty id to the text.
            XMLOperationObject operationObject = new XMLOperationObject( i_node );
            if( operationObject.getId().length() == 0 ) {
                if( operationObject.hasText() == false )
                    return( "missing text" );
                else
                    return( operationObject.getText() );
            }
            else if( operationObject.hasId() == false )
                return( "missing id" );
            else
                return operationObject.getId();
        }
        else
            return "";
    }
    
    
    /**
     * Walks the path one level at a time, descending into the matching destination child or into a
     * newly appended copy.
     */
    private static void addPath( Vector<XmlBindBase> i_srcNodePath, XmlBindBase i_dest )
    {
        LOG.debug( "addPath srcNodePath=" +getGlobalId(i_srcNodePath) + " dest=" + i_dest.getTagName() + "/" +getId( i_dest ) );
        XmlBindBase newDest = i_dest;
        for( int level=0; level<i_srcNodePath.size(); level++ ) {
            XmlBindBase srcNode = i_srcNodePath.get( level );
            String srcId = getId( srcNode );
            boolean isSrcOperation = XMLOperation.isXMLOperation( srcNode );
            boolean found = false;

            // A match needs equal ids and the same kind, so an operation and an operation object
            // sharing an id stay separate.
            XmlBindBase[] allContent = newDest.getAllContent();
            for( XmlBindBase destNode : allContent ) {
                String destId = getId( destNode );
                boolean isDestOperation = XMLOperation.isXMLOperation( destNode );
                // Example: path [object "X", operation "run"] against a destination holding object
                // "X" without "run": level 0 finds X, level 1 finds nothing and appends a copy of
                // "run" under X.
                if( srcId.equals( destId ) && (isSrcOperation == isDestOperation) ) {
                    newDest = destNode;
                    found = true;
                    break;
                }
            }
            if( found ) {
                // A matched operation is reported as a duplicate and the existing destination node
                // is kept.
                if( isSrcOperation ) {
                    // duplicate operation: it is reported and the existing one is kept
                    LOG.error("addPath Duplicate operation " + getGlobalId(i_srcNodePath));
                }
            }
            else {
                newDest = appendNode( srcNode, i_srcNodePath, newDest );
            }
        }
    }

    
    /**
     * Pre-order traversal: each node is placed before its children are visited, so their ancestors
     * already exist in the destination when they are added.
     */
    private static void merge( XmlBindBase i_src, Vector<XmlBindBase> i_parentPath, XmlBindBase i_dest )
    {
        LOG.debug( "merge src=" +i_src.getTagName() + "/" +getId( i_src ) + " parentPath=" + getGlobalId(i_parentPath) + " dest=" +i_dest.getTagName() + "/" +getId(i_dest) );
        XmlBindBase[] allContent = i_src.getAllContent();
        for( XmlBindBase node : allContent ) {
            // Each child gets its own copy of the parent path, so siblings never share or extend
            // one another's path.
            Vector<XmlBindBase> nodePath = new Vector<XmlBindBase>( i_parentPath );
            nodePath.add( node );
            addPath( nodePath, i_dest );
            merge( node, nodePath, i_dest );
        }
    }


    public static void merge( XMLGetControlDataResponse i_src, XMLGetControlDataResponse i_dest )
    {
        // The source root itself is not placed; only its content is, starting from an empty path.
        merge( i_src, new Vector<XmlBindBase>(), i_dest );
    }

}
