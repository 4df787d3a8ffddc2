/*
 * Rewrites a dialog-data tree in place so it holds printable values. updateDialogData walks the
 * tree with TreeWalker, which hands each node to walk. walk dispatches by node type: tables and
 * table inputs are refreshed from the matching TableImpl found under the root component, and
 * bitmap references are replaced by Base64 JPEG data. Number, float and double inputs get their
 * value reset through UnitConversionHelper, and formatted float and double inputs also get a print
 * string. The root component is the only state, fixed per walk.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.TableImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Bitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableInput;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.TreeWalker;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.WalkIF;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This visitor may be used to iterate over dialogdata elements and update their print representation.
 */
public final class PrintDialogDataVisitor implements WalkIF
{
   private static final Logger LOG = LoggerFactory.getLogger( PrintDialogDataVisitor.class.getName() );
   /**
    * Component tree searched for the TableImpl matching each table node and used as the base for
    * resolving image references; set once by the constructor.
    */
   private ComponentImpl root = null; 
   
   private PrintDialogDataVisitor(ComponentImpl root)
   {
      this.root = root;
   }
   
   /**
    * Updates only the printValue of the dialogdata
    * @param dialogData is the data belonging the this dialog layout. Must not be null.
    * @param root is the root component used to look up the component implementations
    */
   public static void updateDialogData(Object dialogData, ComponentImpl root)
   {
      // A new visitor is made per call, so each walk searches only the root passed here.
      TreeWalker.walk(dialogData, new PrintDialogDataVisitor(root));
   }

   
   
   
   /*
    * BEGIN Treewalker interface
    */
   
   private void visitTableInput(final TableInput tableInput, final String rolename)
   {
      // Table inputs are dialog data, so the component is looked up by its dialog-data reference,
      // while table layouts are looked up by component id with findComponent.
      ComponentImpl impl = root.findComponentByDialogDataRef(rolename);
      if (impl != null)
      {
         if (impl instanceof TableImpl)
         {
            TableImpl tableImpl = (TableImpl)impl;
            // The rows of the old table data are emptied before the node is pointed at the print
            // table data.
            tableInput.getTableData().getRow().clear();
            TableData data = tableImpl.getPrintTableData();
            tableInput.setTableData(data);
         }
         else
         {
            LOG.error("visitTableInput invalid implemenation class "+impl.getClass().getName());
         }
      }
      else
      {
         LOG.error("visitTableInput can't find component referencing "+rolename);
      }
   }
   
   private void visitTableLayout(final Table tableLayout, final String rolename)
   {
      ComponentImpl impl = root.findComponent(rolename);
      if (impl != null)
      {
         if (impl instanceof TableImpl)
         {
            TableImpl tableImpl = (TableImpl)impl;
            // The component fills the given layout object in place; its return value is not used.
            tableImpl.getPrintTableLayout(tableLayout);
         }
         else
         {
            LOG.error("visitTableLayout invalid implemenation class "+impl.getClass().getName());
         }
      }
      else
      {
         LOG.error("visitTableLayout can't find component referrncing "+rolename);
      }
      
   }
   private String getBase64StringFromImage(SyncImageIcon imageIcon)
   {
      try
      {
          // Create a buffered RGB image
          Image image = imageIcon.getImage();
          // TYPE_INT_RGB has no alpha channel, which suits JPEG output; transparent pixels come
          // out black after drawing.
          BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
                  BufferedImage.TYPE_INT_RGB);
  
          // Draw the image on to the buffered image
          Graphics2D bGr = bufferedImage.createGraphics();
          bGr.drawImage(image, 0, 0, null);
          // The graphics context is released before encoding, once the copy is complete.
          bGr.dispose();
          
          // Export image as JPEG and return its BASE64 encoding representation
          ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
          ImageIO.write(bufferedImage, "jpg", outputStream);
          // The encoded JPEG bytes become the string that replaces the image reference in the
          // bitmap node.
          return Base64.byteArrayToBase64(outputStream.toByteArray());
      }
      catch(Exception ex)
      {
         LOG.error("getBase64StringFromImage exception",ex);
         // Any failure while drawing or encoding yields an empty string, which the caller stores
         // as the new image value.
         return "";
      }   
   }
   
   private void visitBitmap(Object object)
   {
     if (object instanceof Bitmap)
      {
         Bitmap bitmapLayout = (Bitmap)object;
         //handle static image
         if (bitmapLayout.isSetImage()) 
         {
            // Only values that ImageHandler recognises as prefixed references are loaded and
            // replaced; any other value, such as data already encoded, is left unchanged.
            if (ImageHandler.isPrefixed(bitmapLayout.getImage()))
            {
               // The reference is resolved against the implementation root of the component tree.
               SyncImageIcon imageIcon = ImageHandler.getImageIcon(root.getImplRoot(), bitmapLayout.getImage());
               String value = getBase64StringFromImage(imageIcon);
               bitmapLayout.setImage(value);
            }
         }
      }
      else if (object instanceof StaticBitmap)
      {
         StaticBitmap bitmapData = (StaticBitmap)object;
         //handle static image
         if (bitmapData.isSetValue())
         {
            // Same handling as for Bitmap, applied to the value field of a StaticBitmap instead of
            // its image field.
            if (ImageHandler.isPrefixed(bitmapData.getValue()))
            {
               SyncImageIcon imageIcon = ImageHandler.getImageIcon(root.getImplRoot(), bitmapData.getValue());
               String value = getBase64StringFromImage(imageIcon);
               bitmapData.setValue(value);
            }
         }
      }
   }
   
   @Override
   public boolean walk(Object object, Object parent, String rolename)
   {
      // Branches are tested in order and a node takes at most one of them; nodes of other types
      // pass through untouched.
      if (object instanceof Table)
      {
         visitTableLayout((Table)object, rolename);
      }
      else if (object instanceof TableInput)
      {
         visitTableInput((TableInput)object, rolename);
      }
      else if ( object instanceof Bitmap || object instanceof StaticBitmap)
      {
         visitBitmap(object);
      }
      else if (object instanceof NumberInput)
      {
         
         NumberInput num = (NumberInput)object;
         // The input itself is passed as both arguments, and the converted integer overwrites the
         // stored value.
         int value = UnitConversionHelper.getValue(num, num);
         num.setValue(value);
      }
      else if (object instanceof FloatInput)
      {
         FloatInput f = (FloatInput)object;
         float rawValue = UnitConversionHelper.getValue(f, f);
         f.setValue(rawValue);
         if (f.isSetFormat())
         {
            // Formatting reads the value just stored, so the print string shows the converted
            // number; without a format attribute the print value is left as it was.
            String tmp = InputTypeHelper.formatFloatInput(f.getValue(), f, null);
            f.setPrintValue(tmp);
         }
      }
      else if (object instanceof DoubleInput)
      {
         DoubleInput f = (DoubleInput)object;
         double rawValue = UnitConversionHelper.getValue(f, f);
         f.setValue(rawValue);
         if (f.isSetFormat())
         {
            String tmp = InputTypeHelper.formatDoubleInput(f.getValue(), f, null);
            f.setPrintValue(tmp);
         }
      }
      // True is returned for every node, handled or not.
      return true;
   }
   
   /* 
    * END Treewalker interface
    */
}
